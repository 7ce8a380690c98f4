package com.galnelix.common;

/**
 * One entry of the provider map that the app hands to the manager.
 */
public class AdProviderDTO {
}
