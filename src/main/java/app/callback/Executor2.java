package app.callback;

public interface Executor2 {
	/**
	 * The result is returned as a plain Object; callers cast it themselves.
	 */
	Object runTask(final Task2 task);
	
	public interface Task2{
		Object execute();
	}
}
