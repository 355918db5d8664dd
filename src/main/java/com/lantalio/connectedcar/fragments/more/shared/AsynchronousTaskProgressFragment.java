/*
 * Shows a progress message while a task runs. The task starts once, when the fragment is created,
 * and is handed a runnable to call when it is done, from any thread. The completion action then
 * runs on the main thread. Task and completion live in plain fields set by newInstance.
 */
package com.lantalio.connectedcar.fragments.more.shared;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

public class AsynchronousTaskProgressFragment extends AbstractRootFragment {

    public interface AsynchronousTask {
        void run(Runnable done);
    }

    private String message;
    private AsynchronousTask task;
    private Runnable completion;

    public static AsynchronousTaskProgressFragment newInstance(String message, AsynchronousTask task,
            Runnable completion) {
        AsynchronousTaskProgressFragment fragment = new AsynchronousTaskProgressFragment();
        fragment.message = message;
        fragment.task = task;
        fragment.completion = completion;
        return fragment;
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (task != null) {
            task.run(() -> new Handler(Looper.getMainLooper()).post(completion));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_asynchronous_task_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.progress_text_view)).setText(message);
    }
}
