// Minified name of Reactive Streams' Publisher (org.reactivestreams) as the code imports it,
// joined to the served org.reactivestreams:reactive-streams 1.0.3.
package oi

typealias a_2<T> = org.reactivestreams.Publisher<T>
