/*
 * Base Application whose subclasses each supply the IAppModel holding their keys and ad settings.
 */
package com.kidplay;

import android.app.Application;

import com.mappkit.flowapp.model.IAppModel;

/**
 * The framework's Application: each app extends it and supplies its own model.
 */
public abstract class KidApplication extends Application {

    public abstract IAppModel getAppModel();
}
