// Minified names of Retrofit's request annotations (retrofit2.http) as the code imports them,
// joined to the served com.squareup.retrofit2:retrofit 2.9.0.
package si

typealias a_2 = retrofit2.http.Body
typealias b_2 = retrofit2.http.DELETE
typealias f_2 = retrofit2.http.GET
typealias i_2 = retrofit2.http.Header
typealias n_2 = retrofit2.http.PATCH
typealias o_2 = retrofit2.http.POST
typealias p_2 = retrofit2.http.PUT
typealias s_2 = retrofit2.http.Path
typealias t_2 = retrofit2.http.Query
typealias y_2 = retrofit2.http.Url
typealias Body = retrofit2.http.Body
typealias GET = retrofit2.http.GET
typealias POST = retrofit2.http.POST
typealias PUT = retrofit2.http.PUT
typealias Query = retrofit2.http.Query
