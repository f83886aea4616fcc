package com.obnonor.server.resourcepool.threads;

/**
 * Told by the ThreadPool when a task it was submitted with has run.
 */
public interface TaskListener
{
    /**
     * Called on the pooled thread after the task's run() returned normally.
     *
     * @param task the task that ran
     */
    public void onCompletion(Runnable task);

    /**
     * Called when the task threw, or could not be handed to a pooled thread.
     *
     * @param task the task that failed
     * @param t what it failed with
     */
    public void onFailure(Runnable task, Throwable t);
}
