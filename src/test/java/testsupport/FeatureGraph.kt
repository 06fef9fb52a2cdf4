package testsupport

import app.di3.AppComponentImpl
import app.di3.ApplicationModule
import app.di3.CommonComponent
import app.rx.scheduler.SchedulerHolder
import android.content.Context
import android.content.res.Resources
import javax.inject.Inject
import javax.inject.Named

/**
 * Builds a feature's classes the way its Dagger component does, for tests whose feature component
 * (MartComponent, BasketComponent) waits for its screens: each class from its @Inject constructor, the
 * Retrofit interfaces from the app's own Retrofit (CommonComponent), the schedulers and Android objects from
 * CommonComponent, from the feature's modules' @Provides methods, and the interfaces a module binds from [bindings]. One instance per class, as in the
 * components' scopes.
 */
class FeatureGraph(
    val common: CommonComponent,
    private val bindings: Map<Class<*>, Class<*>> = emptyMap(),
    private val modules: List<Any> = emptyList()
) {

    private val instances = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = instances[type] as T? ?: (create(type) as T).also { instances[type] = it as Any }

    inline fun <reified T> get(): T = get(T::class.java)

    private fun create(type: Class<*>): Any {
        bindings[type]?.let { return get(it) }
        // A feature module's @Provides method for the type, called with its parameters from the graph.
        for (module in modules) {
            val provides = module.javaClass.methods.firstOrNull { it.returnType == type && it.isAnnotationPresent(dagger.Provides::class.java) }
            if (provides != null) return provides.invoke(module, *provides.parameterTypes.map { get(it) }.toTypedArray())
        }
        when (type) {
            Context::class.java -> return common.context()
            Resources::class.java -> return common.resources()
            retrofit2.Retrofit::class.java -> return common.retrofit()
        }
        if (type.isInterface && type.methods.any { m -> m.annotations.any { it.annotationClass.java.name.startsWith("retrofit2.http.") } }) {
            return common.retrofit().create(type)
        }
        val constructor = type.constructors.singleOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: type.constructors.singleOrNull { it.parameterCount == 0 }
            ?: error("No @Inject constructor on ${type.name} and no binding for it")
        val args = constructor.parameterTypes.mapIndexed { i, p ->
            val named = constructor.parameterAnnotations[i].filterIsInstance<Named>().firstOrNull()?.value
            if (p == SchedulerHolder::class.java) {
                if (named.orEmpty().contains("bserverOn")) common.featureObserverOn() else common.featureSubscriberOnIO()
            } else get(p)
        }
        return constructor.newInstance(*args.toTypedArray())
    }

    companion object {
        /** The app's common root, built after the backend stand-in has set the base URLs. */
        fun commonComponent(context: Context): CommonComponent =
            AppComponentImpl.builder().contextModule(ApplicationModule(context)).build()
    }
}
