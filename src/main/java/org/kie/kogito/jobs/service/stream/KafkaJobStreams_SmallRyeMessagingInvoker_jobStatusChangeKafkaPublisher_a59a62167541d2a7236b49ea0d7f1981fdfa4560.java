/*
 * Lets the messaging mediator call jobStatusChangeKafkaPublisher on the KafkaJobStreams bean cast
 * in the constructor, passing the JobDetails in args[0].
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.Invoker;
import org.kie.kogito.jobs.service.model.job.JobDetails;

/**
 * Calls KafkaJobStreams#jobStatusChangeKafkaPublisher for its mediator (a Quarkus build generates this class).
 */
public class KafkaJobStreams_SmallRyeMessagingInvoker_jobStatusChangeKafkaPublisher_a59a62167541d2a7236b49ea0d7f1981fdfa4560 implements Invoker {

    private final KafkaJobStreams beanInstance;

    public KafkaJobStreams_SmallRyeMessagingInvoker_jobStatusChangeKafkaPublisher_a59a62167541d2a7236b49ea0d7f1981fdfa4560(Object beanInstance) {
        this.beanInstance = (KafkaJobStreams) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        beanInstance.jobStatusChangeKafkaPublisher((JobDetails) args[0]);
        // The method is called as a statement, so the mediator always gets null back from invoke.
        return null;
    }
}
