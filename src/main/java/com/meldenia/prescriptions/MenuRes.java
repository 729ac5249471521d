/*
 * Publishes the services menu id, used to inflate that menu.
 */
package com.meldenia.prescriptions;

/**
 * Menu ids (res/menu/<snake_case>.xml).
 */
public final class MenuRes {
    public static final int servicesMenu = R.menu.services_menu;
}
