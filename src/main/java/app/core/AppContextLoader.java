/*
 * Keeps the application context of whatever context it is given and uses it in two ways.
 * initialize queues an InitTask, carrying this loader and the config, on a one-thread pool.
 * buildGraph wires a ComponentGraph of providers around that context. It sets graph fields in
 * steps and then reads graph.context, graph.appConfig, graph.cache and graph.resolverA back, so
 * the order of its steps matters. A single resolverB provider is shared by the assembler, the
 * bundle, the registry and the bridge, and finalProvider is built on top of all of them.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppContextLoader implements AsyncInitializer {
    /**
     * Left null by the no-argument constructor; buildGraph throws if it is still null.
     */
    public Context context;

    public AppContextLoader(Context context, int variant) {
        switch (variant) {
            case 2:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    @Override
    public void initialize(BitPatternData appConfig) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
        // Core size 0, maximum 1 and an unbounded deque mean tasks run one at a time on at most
        // one thread, which is started on demand and released after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0, 1, 15L, TimeUnit.SECONDS, queue, threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new InitTask(this, appConfig, executor, 10));
    }

    public ComponentGraph buildGraph() {
        Context ctx = this.context;
        // The message reads "android.content.Context must be set".
        if (ctx == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }

        ComponentGraph graph = new ComponentGraph();

        // Wraps the shared BitPatternData instance, not the config passed to initialize.
        graph.appConfig = SingletonProviders.of(BitPatternData.SHARED);

        // context holder
        ContextHolder contextHolder = new ContextHolder(0, ctx);
        graph.context = contextHolder;

        KeyedFactory keyedFactory = new KeyedFactory(16, contextHolder);
        graph.cache = SingletonProviders.of(new AdapterMap(14, contextHolder, keyedFactory));

        // resolver chain: Resolver(1) combined with a cached Resolver(0)
        ContextHolder resolverContext = graph.context;
        graph.resolverA = new Resolver(resolverContext, 1);
        InstanceProvider decoratorProvider = SingletonProviders.of(new Resolver(resolverContext, 0));
        // resolverA stays unwrapped, but resolverB combines it with a singleton Resolver(…, 0) and
        // is wrapped once, so every later user shares that one instance.
        InstanceProvider resolverB = SingletonProviders.of(new Combiner(1, graph.resolverA, decoratorProvider));
        graph.resolverB = resolverB;

        ConfigSource configSource = new ConfigSource(12);
        ContextHolder assemblerContext = graph.context;
        Assembler assembler = new Assembler(assemblerContext, resolverB, configSource, 10);

        InstanceProvider appConfig = graph.appConfig;
        InstanceProvider cache = graph.cache;

        ProviderBundle bundle = new ProviderBundle();
        bundle.first = appConfig;
        bundle.second = cache;
        bundle.third = assembler;
        bundle.fourth = resolverB;
        bundle.fifth = resolverB;

        // registry
        Registry registry = new Registry();
        registry.registryContext = assemblerContext;
        registry.registryCache = cache;
        registry.registryA = resolverB;
        registry.registryAssembler = assembler;
        registry.registryConfig = appConfig;
        registry.registryB = resolverB;
        registry.registryC = resolverB;

        Bridge bridge = new Bridge(appConfig, resolverB, assembler, resolverB, 24);
        graph.finalProvider = SingletonProviders.of(new Assembler(bundle, registry, bridge, 22));

        return graph;
    }

    public AppContextLoader() {
        super();
    }
}
