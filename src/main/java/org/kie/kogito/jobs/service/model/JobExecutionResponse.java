package org.kie.kogito.jobs.service.model;

/**
 * What came of calling a job back: the HTTP status its endpoint answered, or none and the error.
 */
public class JobExecutionResponse {

    private final String jobId;
    private final Integer code;
    private final String message;

    public JobExecutionResponse(String jobId, Integer code, String message) {
        this.jobId = jobId;
        this.code = code;
        this.message = message;
    }

    public String getJobId() {
        return jobId;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
