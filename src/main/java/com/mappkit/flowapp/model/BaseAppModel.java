package com.mappkit.flowapp.model;

/**
 * Base of each app's model.
 */
public abstract class BaseAppModel implements IAppModel {
}
