package org.kie.kogito.jobs.service.model;

/**
 * What came of calling a job back: the job and what its endpoint answered, or the error.
 */
public class JobExecutionResponse {

    private final String jobId;
    private final String message;

    public JobExecutionResponse(String jobId, String message) {
        this.jobId = jobId;
        this.message = message;
    }

    public String getJobId() {
        return jobId;
    }

    public String getMessage() {
        return message;
    }
}
