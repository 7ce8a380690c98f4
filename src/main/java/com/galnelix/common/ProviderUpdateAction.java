package com.galnelix.common;

/**
 * Lifecycle actions that an app hands on to its provider.
 */
public enum ProviderUpdateAction {
    RESUME,
    DESTROY
}
