// Stand-in for the Play services AppSet client's result callback binder (compile-only).
package app.appset;

import android.os.Binder;

import app.tasks.TaskSource;

public class AppSetCallback extends Binder {
    public final TaskSource source;

    public AppSetCallback(TaskSource source) {
        this.source = source;
    }
}
