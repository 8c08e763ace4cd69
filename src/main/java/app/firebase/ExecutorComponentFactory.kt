package app.firebase

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * One factory per kind. ANALYTICS_CONNECTOR builds the analytics connector, and every other kind
 * builds a dispatcher over an executor taken from the container.
 */
class ExecutorComponentFactory(
    /**
     * Selects which component this factory creates.
     */
    @JvmField val kind: Int
) : ComponentFactory<Any> {
    /**
     * Creates the component selected by [kind].
     *
     * @param container an injection container that can provide dependencies for this component.
     */
    override fun create(container: ComponentContainer): Any {
        // Unknown kinds fall through to createComponent rather than failing.
        return when (kind) {
            ANALYTICS_CONNECTOR -> AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
            else -> createComponent(container)
        }
    }

    fun createComponent(container: ComponentContainer): CoroutineDispatcher {
        @Suppress("UNCHECKED_CAST") val executor = container.get(
            Qualified(
                when (kind) {
                    // Each ALT_ kind resolves the same qualifier as its base kind. UI, ALT_UI and
                    // any unlisted kind take the last branch.
                    BACKGROUND, ALT_BACKGROUND -> com.google.firebase.annotations.concurrent.Background::class.java as Class<Annotation>
                    BLOCKING, ALT_BLOCKING -> com.google.firebase.annotations.concurrent.Blocking::class.java as Class<Annotation>
                    LIGHTWEIGHT, ALT_LIGHTWEIGHT -> com.google.firebase.annotations.concurrent.Lightweight::class.java as Class<Annotation>
                    else -> com.google.firebase.annotations.concurrent.UiThread::class.java as Class<Annotation>
                }, Executor::class.java,
            ),
        )
        // Each call wraps the executor the container returns in a new dispatcher.
        return executor.asCoroutineDispatcher()
    }

    /**
     * Shared factory instances, one per executor kind.
     */
    companion object {
        /**
         * Provides the dispatcher for the [BACKGROUND] executor.
         */
        @JvmField
        val backgroundExecutorFactory = ExecutorComponentFactory(BACKGROUND)

        /**
         * Provides the dispatcher for the [BLOCKING] executor.
         */
        @JvmField
        val blockingExecutorFactory = ExecutorComponentFactory(BLOCKING)

        /**
         * Provides the dispatcher for the [LIGHTWEIGHT] executor.
         */
        @JvmField
        val lightweightExecutorFactory = ExecutorComponentFactory(LIGHTWEIGHT)

        /**
         * Provides the dispatcher for the [UI] executor.
         */
        @JvmField
        val uiExecutorFactory = ExecutorComponentFactory(UI)

        /**
         * Provides the dispatcher for the [BACKGROUND] executor.
         */
        @JvmField
        val altBackgroundExecutorFactory = ExecutorComponentFactory(ALT_BACKGROUND)

        /**
         * Provides the dispatcher for the [BLOCKING] executor.
         */
        @JvmField
        val altBlockingExecutorFactory = ExecutorComponentFactory(ALT_BLOCKING)

        /**
         * Provides the dispatcher for the [LIGHTWEIGHT] executor.
         */
        @JvmField
        val altLightweightExecutorFactory = ExecutorComponentFactory(ALT_LIGHTWEIGHT)

        /**
         * Provides the dispatcher for the [UI] executor.
         */
        @JvmField
        val altUiExecutorFactory = ExecutorComponentFactory(ALT_UI)

        private const val BACKGROUND = 0
        private const val BLOCKING = 1
        private const val LIGHTWEIGHT = 2
        private const val UI = 3

        // Kind that creates the analytics connector instead of a dispatcher.
        private const val ANALYTICS_CONNECTOR = 4

        /**
         * Offset by 5 so alternate kinds stay clear of 0 to 4, e.g. ALT_UI is 3 + 5 = 8.
         */
        private const val ALT_BACKGROUND = BACKGROUND + 5
        private const val ALT_BLOCKING = BLOCKING + 5
        private const val ALT_LIGHTWEIGHT = LIGHTWEIGHT + 5
        private const val ALT_UI = UI + 5
    }
}
