/*
 * Binder that gives bound clients the ServicesProjectClass instance passed to its constructor.
 */
package app.listeners;

import android.os.Binder;

import com.dalvirel.moblielock.zipperscreen.wallpapers.ServicesProjectClass;

public final class ServiceBinder extends Binder {
    public final ServicesProjectClass service;

    public ServiceBinder(ServicesProjectClass service) {
        this.service = service;
    }
}
