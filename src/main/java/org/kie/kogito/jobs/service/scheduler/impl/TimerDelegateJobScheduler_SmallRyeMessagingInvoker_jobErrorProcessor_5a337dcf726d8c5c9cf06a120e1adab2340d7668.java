/*
 * Lets the messaging mediator call jobErrorProcessor: the constructor casts the bean to
 * TimerDelegateJobScheduler once, and each invoke casts args[0] and returns the method's completed
 * stage, after the job is logged and marked ERROR with its counter raised by one.
 */
package org.kie.kogito.jobs.service.scheduler.impl;

import io.smallrye.reactive.messaging.Invoker;
import org.kie.kogito.jobs.service.model.JobExecutionResponse;

/**
 * Calls TimerDelegateJobScheduler#jobErrorProcessor for its mediator (a Quarkus build generates this class).
 */
public class TimerDelegateJobScheduler_SmallRyeMessagingInvoker_jobErrorProcessor_5a337dcf726d8c5c9cf06a120e1adab2340d7668 implements Invoker {

    private final TimerDelegateJobScheduler beanInstance;

    public TimerDelegateJobScheduler_SmallRyeMessagingInvoker_jobErrorProcessor_5a337dcf726d8c5c9cf06a120e1adab2340d7668(Object beanInstance) {
        this.beanInstance = (TimerDelegateJobScheduler) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        return beanInstance.jobErrorProcessor((JobExecutionResponse) args[0]);
    }
}
