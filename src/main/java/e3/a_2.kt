package e3

// The minified name some files import for Glide's DiskCacheStrategy.
typealias a_2 = com.bumptech.glide.load.engine.DiskCacheStrategy
