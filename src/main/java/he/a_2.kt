// Minified name of Gson's TypeToken as the code names it (he.a_2), joined to the served Gson 2.8.9.
package he

typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
