/*
 * Lets the messaging mediator call jobSuccessBroadcast: invoke casts its first argument to
 * JobExecutionResponse, so a message of another type fails with ClassCastException, and returns
 * the method's result; the JobStreams bean is cast once when constructed.
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.Invoker;
import org.kie.kogito.jobs.service.model.JobExecutionResponse;

/**
 * Calls JobStreams#jobSuccessBroadcast for its mediator (a Quarkus build generates this class).
 */
public class JobStreams_SmallRyeMessagingInvoker_jobSuccessBroadcast_113eeb1565107a02d9675b0171e3690d273e3b9a implements Invoker {

    private final JobStreams beanInstance;

    public JobStreams_SmallRyeMessagingInvoker_jobSuccessBroadcast_113eeb1565107a02d9675b0171e3690d273e3b9a(Object beanInstance) {
        this.beanInstance = (JobStreams) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        return beanInstance.jobSuccessBroadcast((JobExecutionResponse) args[0]);
    }
}
