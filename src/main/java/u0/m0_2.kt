package u0

// The minified name some files import for androidx.paging's Pager.
typealias m0_2<Key, Value> = androidx.paging.Pager<Key, Value>
