package com.lanlatro.epark.wuzhong.logc;

/**
 * Interface for monitoring the result of a transaction
 */
public interface RequestCallback<T, E> {
    /**
     * The function will be invoked when the transaction is finished
     * @param isSuccess true if the transaction is executed successfully
     * @param result    the result object
     * @param what      indicate which type of request
     */
    void	onResult(boolean isSuccess, Object result, int what);
}
