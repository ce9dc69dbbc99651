/*
 * Lets the messaging mediator call jobStatusChangeBroadcast with the JobDetails in args[0]; the
 * bean is cast to JobStreams once in the constructor, and whatever the method returns is handed
 * back unchanged. Only the first argument is read.
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.Invoker;
import org.kie.kogito.jobs.service.model.job.JobDetails;

/**
 * Calls JobStreams#jobStatusChangeBroadcast for its mediator (a Quarkus build generates this class).
 */
public class JobStreams_SmallRyeMessagingInvoker_jobStatusChangeBroadcast_1e5110414c4d838432d8867c7011bfd7a4ff2e66 implements Invoker {

    private final JobStreams beanInstance;

    public JobStreams_SmallRyeMessagingInvoker_jobStatusChangeBroadcast_1e5110414c4d838432d8867c7011bfd7a4ff2e66(Object beanInstance) {
        this.beanInstance = (JobStreams) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        return beanInstance.jobStatusChangeBroadcast((JobDetails) args[0]);
    }
}
