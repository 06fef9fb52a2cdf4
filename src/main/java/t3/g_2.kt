package t3

// The minified name some files import for Glide's RequestOptions.
typealias g_2 = com.bumptech.glide.request.RequestOptions
