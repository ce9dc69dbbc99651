/*
 * Bridges the messaging mediator's generic call to the consumer: the constructor casts the bean
 * once, and each invoke hands its first argument, as a raw Message, to onKogitoServiceRequest and
 * returns the Uni that comes back.
 */
package org.kie.kogito.jobs.service.messaging;

import io.smallrye.reactive.messaging.Invoker;
import org.eclipse.microprofile.reactive.messaging.Message;

/**
 * Calls ReactiveMessagingEventConsumer#onKogitoServiceRequest for its mediator (a Quarkus build generates this class).
 */
public class ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onKogitoServiceRequest_13a00883f33c55fb9b80ab5e7d83065c19d297df implements Invoker {

    private final ReactiveMessagingEventConsumer beanInstance;

    public ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onKogitoServiceRequest_13a00883f33c55fb9b80ab5e7d83065c19d297df(Object beanInstance) {
        this.beanInstance = (ReactiveMessagingEventConsumer) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        // Any further arguments are ignored; with an empty array this throws
        // ArrayIndexOutOfBoundsException.
        return beanInstance.onKogitoServiceRequest((Message) args[0]);
    }
}
