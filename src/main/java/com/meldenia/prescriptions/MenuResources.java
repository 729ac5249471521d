/*
 * Publishes the menu ids for toolbars on the sign-in, registration, address, request and order
 * confirmation screens; each is passed to a MenuInflater or to a toolbar's inflateMenu.
 * servicesMenu is kept in MenuRes, not here.
 */
package com.meldenia.prescriptions;

/**
 * Menu ids (res/menu/<snake_case>.xml).
 */
public final class MenuResources {
    public static final int authMenu = R.menu.auth_menu;
    public static final int loginEmailMenu = R.menu.login_email_menu;
    public static final int menuToolbar = R.menu.menu_toolbar;
    public static final int menu_address = R.menu.menu_address;
    public static final int menu_basic_register = R.menu.menu_basic_register;
    public static final int modalMenu = R.menu.modal_menu;
    public static final int nhs_login_landing_menu = R.menu.nhs_login_landing_menu;
    public static final int onboardingMenu = R.menu.onboarding_menu;
    public static final int orderDetailsConfirmationMenu = R.menu.order_details_confirmation_menu;
    public static final int requestMenu = R.menu.request_menu;
}
