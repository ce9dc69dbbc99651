/*
 * Lets the messaging mediator call jobErrorBroadcast: the constructor casts the bean to JobStreams
 * once, so a wrong bean fails at construction, and each invoke casts args[0] to
 * JobExecutionResponse and returns the method's result unchanged.
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.Invoker;
import org.kie.kogito.jobs.service.model.JobExecutionResponse;

/**
 * Calls JobStreams#jobErrorBroadcast for its mediator (a Quarkus build generates this class).
 */
public class JobStreams_SmallRyeMessagingInvoker_jobErrorBroadcast_ebb3ddf4caf6af184855657893eb5bc6f6099bc1 implements Invoker {

    private final JobStreams beanInstance;

    public JobStreams_SmallRyeMessagingInvoker_jobErrorBroadcast_ebb3ddf4caf6af184855657893eb5bc6f6099bc1(Object beanInstance) {
        this.beanInstance = (JobStreams) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        return beanInstance.jobErrorBroadcast((JobExecutionResponse) args[0]);
    }
}
