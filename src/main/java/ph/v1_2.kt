package ph

// The minified name some files import for kotlinx.coroutines' Job.
typealias v1_2 = kotlinx.coroutines.Job
