package app.infoc.report.task;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs queued tasks one at a time, in order, on a worker thread that ends after idleTimeout ms
 * without work and comes back with the next task.
 */
public class TaskQueue<T> {

    public interface TaskHandler {
        void handle(Object msg);
    }

    public static class Builder<T> {
        /** How long the worker waits for the next task before it ends, in ms. */
        public long idleTimeout = 30_000;
        public TaskHandler handler;
    }

    private final ArrayDeque<T> tasks = new ArrayDeque<>();
    private final long idleTimeout;
    private final TaskHandler handler;
    private final Executor executor;
    private boolean workerRunning = false;

    /**
     * @param executor runs the worker; null gives it a thread of its own.
     */
    public TaskQueue(Builder<T> builder, Executor executor) {
        this.idleTimeout = builder.idleTimeout;
        this.handler = builder.handler;
        this.executor = executor;
    }

    public void enqueue(T task) {
        synchronized (tasks) {
            tasks.addLast(task);
            tasks.notifyAll();
            if (workerRunning) {
                return;
            }
            workerRunning = true;
        }
        Runnable worker = this::work;
        if (executor != null) {
            executor.execute(worker);
        } else {
            Thread thread = new Thread(worker, "infoc-task-queue");
            thread.setDaemon(true);
            thread.start();
        }
    }

    public int size() {
        synchronized (tasks) {
            return tasks.size();
        }
    }

    private void work() {
        while (true) {
            T task;
            synchronized (tasks) {
                long deadline = System.currentTimeMillis() + idleTimeout;
                while (tasks.isEmpty()) {
                    long wait = deadline - System.currentTimeMillis();
                    if (wait <= 0) {
                        workerRunning = false;
                        return;
                    }
                    try {
                        tasks.wait(wait);
                    } catch (InterruptedException e) {
                        workerRunning = false;
                        return;
                    }
                }
                task = tasks.pollFirst();
            }
            try {
                if (handler != null) {
                    handler.handle(task);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
