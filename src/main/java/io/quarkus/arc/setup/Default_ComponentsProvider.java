/*
 * Supplies ArC with its beans and observers when the container starts. getComponents builds one
 * bean object per listed class or supplier key and returns them together with the observer list
 * that ClassBean constructors fill as they scan for @Observes parameters. No instance is made at
 * that point: singleton beans make theirs on the first get and keep it, while
 * CurrentVertxRequestBean always hands out a proxy. ClassBean.create and Observer.notify resolve
 * injection points through resolve, which queries Arc.container() or the configuration, so they
 * work only once the container is up.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.datasource.runtime.DataSourcesHealthSupport;
import io.quarkus.runtime.StartupEvent;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.inject.ConfigProducerUtil;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.context.SmallRyeThreadContext;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.reactive.messaging.providers.MediatorFactory;
import io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder;
import io.smallrye.reactive.messaging.providers.connectors.InMemoryConnector;
import io.smallrye.reactive.messaging.providers.extension.HealthCenter;
import io.smallrye.reactive.messaging.providers.extension.MediatorManager;
import io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory;
import io.smallrye.reactive.messaging.providers.impl.ConnectorFactories;
import io.smallrye.reactive.messaging.providers.impl.InternalChannelRegistry;
import io.smallrye.reactive.messaging.providers.wiring.Wiring;
import io.vertx.core.Vertx;
import io.vertx.ext.web.RoutingContext;
import io.vertx.pgclient.PgPool;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.PostConstruct;
import javax.annotation.Priority;
import javax.enterprise.context.Initialized;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Observes;
import javax.enterprise.event.Reception;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.spi.EventContext;
import javax.enterprise.inject.spi.ObserverMethod;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Qualifier;
import javax.inject.Singleton;
import javax.interceptor.Interceptor;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.openapi.OASFilter;
import org.kie.kogito.jobs.service.messaging.ReactiveMessagingEventConsumer;
import org.kie.kogito.jobs.service.scheduler.impl.TimerDelegateJobScheduler;
import org.kie.kogito.jobs.service.stream.JobStreams;
import org.kie.kogito.jobs.service.stream.KafkaJobStreams;

/**
 * Stand-in for the bean classes that a Quarkus build generates for ArC. It hands ArC's real container a fixed list of
 * beans: each class bean is a singleton made on first use, with its @Inject constructor and fields resolved through
 * the container, its @PostConstruct methods called and its @Observes methods registered as observers; each synthetic
 * bean takes its instance from the suppliers that the start-up tasks record in ArcRecorder.supplierMap.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Each call builds new bean objects and a new observer list, so instances are never shared
     * between two calls. The observer list is complete before Components is built because every
     * ClassBean constructor appends to it.
     */
    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        List<InjectableObserverMethod<?>> observers = new ArrayList<>();
        // Each of these beans is identified by its class name and made by reflection in
        // ClassBean.create.
        for (Class<?> type : List.of(SmallRyeHealthReporter.class, AsyncHealthCheckFactory.class, ShutdownReadinessCheck.class,
                OpenApiDocumentService.class, MediatorManager.class, MediatorFactory.class, HealthCenter.class,
                InternalChannelRegistry.class, Wiring.class, ConfiguredChannelFactory.class, ConnectorFactories.class,
                ExecutionHolder.class, QuarkusWorkerPoolRegistry.class, SmallRyeReactiveMessagingLifecycle.class,
                InMemoryConnector.class)) {
            beans.add(new ClassBean(type, type.getName(), observers));
        }
        // The class is looked up by name at run time. If it is absent, the bean list cannot be
        // built and the whole container start fails with IllegalStateException.
        try {
            // package-private in quarkus-reactive-pg-client
            Class<?> pgHealthCheck = Class.forName("io.quarkus.reactive.pg.client.runtime.health.ReactivePgDataSourcesHealthCheck");
            beans.add(new ClassBean(pgHealthCheck, pgHealthCheck.getName(), observers));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // the jobs-service beans, with the ids that the messaging task gives them
        beans.add(new ClassBean(TimerDelegateJobScheduler.class, "02a4b3e1bb3853d090a7d0d756fef1a5acdbb93d", observers));
        beans.add(new ClassBean(ReactiveMessagingEventConsumer.class, "9751650ac2c970ea784f4e120e1175cb7bedd50e", observers));
        beans.add(new ClassBean(KafkaJobStreams.class, "a9ddeb088941fd99fb7ef1dd29197f81590b29c7", observers));
        beans.add(new ClassBean(JobStreams.class, "d0ba7c70cfe764ed7e8f31e3c712b1bf9e67a43e", observers));
        // The supplier key is read only when the bean is first used, not here, so the start-up
        // tasks can record the supplier in ArcRecorder.supplierMap after getComponents has run.
        beans.add(synthetic(Vertx.class, "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c"));
        beans.add(synthetic(PgPool.class, "io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2"));
        beans.add(synthetic(io.vertx.mutiny.pgclient.PgPool.class, "io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2"));
        beans.add(synthetic(SmallRyeManagedExecutor.class, "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c"));
        beans.add(synthetic(OASFilter.class, "org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c"));
        beans.add(synthetic(DataSourcesHealthSupport.class, "io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c"));
        beans.add(synthetic(SmallRyeReactiveMessagingContext.class,
                "io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c"));
        // The wrapper takes the core Vertx bean from the container on first use, so the core
        // bean's supplier must already be recorded by then. The singleton cache means newInstance
        // runs once.
        beans.add(new StandInBean<>(io.vertx.mutiny.core.Vertx.class, () -> io.vertx.mutiny.core.Vertx.newInstance(Arc.container().instance(Vertx.class).get())));
        // Its types come from SmallRyeConfig's class hierarchy, so the bean also matches injection
        // points of the interfaces that class implements.
        beans.add(new StandInBean<>(SmallRyeConfig.class, ConfigProvider::getConfig));
        // A new provider is made only on the first get; later injections receive the cached thread
        // context.
        beans.add(new StandInBean<>(SmallRyeThreadContext.class, () -> new SmallRyeContextPropagationProvider().getAllThreadContext()));
        beans.add(new CurrentVertxRequestBean());
        // The last two arguments are passed empty.
        return new Components(beans, observers, List.of(), Map.of());
    }

    /**
     * The bean's identifier is the class name taken by the two-argument constructor. The key
     * serves only to find the supplier, and that lookup happens inside the factory at first
     * creation.
     */
    static StandInBean<Object> synthetic(Class<?> type, String key) {
        return new StandInBean<>(type, () -> ArcRecorder.supplierMap.get(key).get());
    }

    static Set<Type> types(Type type, Set<Type> into) {
        into.add(type);
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw.getGenericSuperclass() != null) {
            types(raw.getGenericSuperclass(), into);
        }
        for (Type i : raw.getGenericInterfaces()) {
            types(i, into);
        }
        return into;
    }

    static Set<Annotation> qualifiers(Annotation[] annotations) {
        Set<Annotation> qualifiers = new HashSet<>();
        for (Annotation a : annotations) {
            if (a.annotationType().isAnnotationPresent(Qualifier.class)) {
                qualifiers.add(a);
            }
        }
        return qualifiers;
    }

    /** What an injection point of this type and these annotations receives. */
    static Object resolve(Type type, Annotation[] annotations) {
        // The first @ConfigProperty found wins: the value is read from the configuration,
        // converted to the requested type and defaulted from the annotation, with no container
        // lookup.
        for (Annotation a : annotations) {
            if (a instanceof ConfigProperty) {
                ConfigProperty property = (ConfigProperty) a;
                return ConfigProducerUtil.getValue(property.name(), type, property.defaultValue(), ConfigProvider.getConfig());
            }
        }
        Annotation[] qualifiers = qualifiers(annotations).toArray(new Annotation[0]);
        // For Instance<X>, the container's select over X is returned, so beans are looked up
        // lazily. X must be a plain class for the cast to hold.
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Instance.class) {
            return Arc.container().select((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0], qualifiers);
        }
        // Any other point gets the container's instance. For the beans here, this calls their get,
        // which can create the bean on the spot.
        return Arc.container().instance(type, qualifiers).get();
    }

    /** A singleton made by a factory, with the types of its class. */
    static class StandInBean<T> implements InjectableBean<T> {
        /**
         * The class is also the root of the types set and the source of the qualifiers.
         */
        final Class<?> beanClass;
        final String id;
        final Set<Type> types;
        final Set<Annotation> qualifiers;
        /**
         * ClassBean passes null here and overrides create instead.
         */
        final Supplier<?> factory;
        /**
         * Written under get's lock, and also directly by ClassBean.create. Observer.notify reads
         * it without locking, which is why it is volatile.
         */
        volatile T instance;

        /**
         * The identifier defaults to the class name.
         */
        StandInBean(Class<?> beanClass, Supplier<?> factory) {
            this(beanClass, beanClass.getName(), factory);
        }

        StandInBean(Class<?> beanClass, String id, Supplier<?> factory) {
            this.beanClass = beanClass;
            this.id = id;
            this.factory = factory;
            this.types = types(beanClass, new HashSet<>(List.of(Object.class)));
            this.qualifiers = qualifiers(beanClass.getAnnotations());
            qualifiers.remove(beanClass.getAnnotation(Named.class));
            if (qualifiers.isEmpty()) {
                qualifiers.add(Default.Literal.INSTANCE);
            }
            qualifiers.add(Any.Literal.INSTANCE);
        }

        /**
         * Unchecked cast: the factory must return an instance of the bean class.
         */
        @Override
        public T create(CreationalContext<T> creationalContext) {
            return (T) factory.get();
        }

        /**
         * Creates on the first call only and ignores the creational context. The lock is
         * reentrant, so a creation that comes back to the same bean on the same thread re-enters
         * here instead of blocking.
         */
        @Override
        public synchronized T get(CreationalContext<T> creationalContext) {
            if (instance == null) {
                instance = create(creationalContext);
            }
            return instance;
        }

        @Override
        public String getIdentifier() {
            return id;
        }

        @Override
        public Class<?> getBeanClass() {
            return beanClass;
        }

        @Override
        public Set<Type> getTypes() {
            return types;
        }

        @Override
        public Set<Annotation> getQualifiers() {
            return qualifiers;
        }

        /**
         * Every StandInBean is a singleton unless a subclass overrides this, as
         * CurrentVertxRequestBean does.
         */
        @Override
        public Class<? extends Annotation> getScope() {
            return Singleton.class;
        }
    }

    /** A class bean: its constructor, injected fields and @PostConstruct methods, and its observer methods. */
    static class ClassBean extends StandInBean<Object> {

        ClassBean(Class<?> beanClass, String id, List<InjectableObserverMethod<?>> observers) {
            super(beanClass, id, null);
            for (Method method : beanClass.getDeclaredMethods()) {
                for (int i = 0; i < method.getParameterCount(); i++) {
                    if (method.getParameters()[i].isAnnotationPresent(Observes.class)) {
                        observers.add(new Observer(this, method, i));
                    }
                }
            }
        }

        @Override
        public Object create(CreationalContext<Object> creationalContext) {
            // Constructor choice: candidates are the @Inject constructors, the no-argument one, or
            // every constructor when there is exactly one, and @Inject ranks highest. For example,
            // constructors () and @Inject (A a) both qualify, and (A a) is picked. Two
            // constructors, neither @Inject nor no-argument, leave no candidate, and orElseThrow
            // throws NoSuchElementException, which is not wrapped below.
            try {
                // the @Inject constructor, else the only one or the one without parameters
                Constructor<?> constructor = Arrays.stream(beanClass.getDeclaredConstructors())
                        .filter(c -> c.isAnnotationPresent(Inject.class) || c.getParameterCount() == 0 || beanClass.getDeclaredConstructors().length == 1)
                        .max(Comparator.comparing(c -> c.isAnnotationPresent(Inject.class))).orElseThrow();
                // Lets private and package-private constructors be called.
                constructor.setAccessible(true);
                Object[] args = new Object[constructor.getParameterCount()];
                for (int i = 0; i < args.length; i++) {
                    // Constructor parameters use the same rules as fields, so @ConfigProperty and
                    // qualifiers work on them too.
                    args[i] = resolve(constructor.getGenericParameterTypes()[i], constructor.getParameterAnnotations()[i]);
                }
                // handed out before its fields are injected: beans that inject each other get this one
                instance = constructor.newInstance(args);
                // Prepending builds the chain from the topmost superclass down to the bean class,
                // without Object. For C extends B, it gives [B, C], so B's fields and
                // @PostConstruct methods come first.
                List<Class<?>> hierarchy = new ArrayList<>();
                for (Class<?> c = beanClass; c != Object.class; c = c.getSuperclass()) {
                    hierarchy.add(0, c);
                }
                for (Class<?> c : hierarchy) {
                    for (Field field : c.getDeclaredFields()) {
                        if (field.isAnnotationPresent(Inject.class)) {
                            field.setAccessible(true);
                            field.set(instance, resolve(field.getGenericType(), field.getAnnotations()));
                        }
                    }
                }
                // @PostConstruct methods run only after every level's fields are set.
                for (Class<?> c : hierarchy) {
                    for (Method method : c.getDeclaredMethods()) {
                        if (method.isAnnotationPresent(PostConstruct.class)) {
                            method.setAccessible(true);
                            method.invoke(instance);
                        }
                    }
                }
                return instance;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the bean " + beanClass.getName(), e);
            }
        }
    }

    /** An @Observes method of a class bean; its other parameters are injected. */
    static class Observer implements InjectableObserverMethod<Object> {
        final ClassBean bean;
        final Method method;
        final int eventIndex;
        final Type observedType;
        final Set<Annotation> observedQualifiers;
        final int priority;

        Observer(ClassBean bean, Method method, int eventIndex) {
            this.bean = bean;
            this.method = method;
            this.eventIndex = eventIndex;
            method.setAccessible(true);
            // Whatever scope the @Initialized names, the observer is mapped to StartupEvent with
            // no qualifiers. Priority PLATFORM_BEFORE (0) runs it ahead of default-priority
            // observers (2500).
            if (method.getParameters()[eventIndex].isAnnotationPresent(Initialized.class)) {
                // ArC fires @Initialized(ApplicationScoped.class) in Arc.initialize(), before Vert.x exists; in Quarkus
                // lazy client proxies keep its observers off Vert.x until start-up, here they are notified then, first
                this.observedType = StartupEvent.class;
                this.observedQualifiers = Set.of();
                this.priority = Interceptor.Priority.PLATFORM_BEFORE;
            } else {
                this.observedType = method.getGenericParameterTypes()[eventIndex];
                this.observedQualifiers = qualifiers(method.getParameterAnnotations()[eventIndex]);
                // @Priority is read from the event parameter, not from the method.
                Priority priority = method.getParameters()[eventIndex].getAnnotation(Priority.class);
                this.priority = priority == null ? ObserverMethod.DEFAULT_PRIORITY : priority.value();
            }
        }

        @Override
        public void notify(EventContext<Object> eventContext) {
            // With IF_EXISTS, the bean is not created just to receive an event; a bean not yet
            // made skips it.
            if (getReception() == Reception.IF_EXISTS && bean.instance == null) {
                return;
            }
            Object[] args = new Object[method.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                // Other parameters are resolved anew on every event, not cached.
                args[i] = i == eventIndex ? eventContext.getEvent()
                        : resolve(method.getGenericParameterTypes()[i], method.getParameterAnnotations()[i]);
            }
            try {
                // With the default reception this may create the bean, running its constructor,
                // injection and @PostConstruct first. Exceptions from the observer body come back
                // wrapped in InvocationTargetException.
                method.invoke(bean.get(null), args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Observer " + method + " failed", e);
            }
        }

        @Override
        public Reception getReception() {
            // Read from the annotation on each call.
            return method.getParameters()[eventIndex].getAnnotation(Observes.class).notifyObserver();
        }

        @Override
        public Class<?> getBeanClass() {
            return bean.beanClass;
        }

        @Override
        public String getDeclaringBeanIdentifier() {
            return bean.id;
        }

        @Override
        public Type getObservedType() {
            return observedType;
        }

        @Override
        public Set<Annotation> getObservedQualifiers() {
            return observedQualifiers;
        }

        @Override
        public int getPriority() {
            return priority;
        }
    }

    /** The request-scoped CurrentVertxRequest: its reference is a client proxy for the instance of the active request. */
    static class CurrentVertxRequestBean extends StandInBean<CurrentVertxRequest> {
        /**
         * Every call goes to the instance held by the request context, so each request sees its
         * own state, and calls work only while a request context is active.
         */
        final CurrentVertxRequest proxy = new CurrentVertxRequest() {
            CurrentVertxRequest current() {
                // Per CDI, the context calls the bean's create when it has no instance for the
                // current request yet, which runs the CurrentVertxRequest::new factory.
                return Arc.container().getActiveContext(RequestScoped.class).get(CurrentVertxRequestBean.this,
                        new CreationalContextImpl<>(CurrentVertxRequestBean.this));
            }

            @Override
            public RoutingContext getCurrent() {
                return current().getCurrent();
            }

            @Override
            public CurrentVertxRequest setCurrent(RoutingContext current) {
                return current().setCurrent(current);
            }

            @Override
            public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
                return current().setCurrent(current, otherHttpContextObject);
            }

            @Override
            public Object getOtherHttpContextObject() {
                return current().getOtherHttpContextObject();
            }

            @Override
            public void setOtherHttpContextObject(Object otherHttpContextObject) {
                current().setOtherHttpContextObject(otherHttpContextObject);
            }
        };

        CurrentVertxRequestBean() {
            // The factory makes the per-request instances that the request context stores.
            super(CurrentVertxRequest.class, CurrentVertxRequest::new);
        }

        /**
         * Injection points always receive the proxy, never a request's own instance, and nothing
         * is cached in the instance field.
         */
        @Override
        public CurrentVertxRequest get(CreationalContext<CurrentVertxRequest> creationalContext) {
            return proxy;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return RequestScoped.class;
        }
    }
}
