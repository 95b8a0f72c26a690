/*
 * Contract for executors that run a Task, each yielding an Object.
 */
package app.callback;

public interface TaskExecutor {
	Object runTask(final Task task);
	
	public interface Task{
		Object execute();
	}
}
