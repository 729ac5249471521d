/*
 * Publishes navigation graph ids under fixed names, for code that inflates a graph or navigates
 * into a nested one by id. The names keep the resource names' mix of camelCase and snake_case, so
 * each field must be read by its exact name.
 */
package com.meldenia.prescriptions;

/**
 * Navigation graph ids; aapt v1 keeps graphs as res/xml, R.navigation aliases them.
 */
public final class NavGraphRes {
    public static final int addCardGraph = R.navigation.add_card_graph;
    public static final int addressGraph = R.navigation.address_graph;
    public static final int basic_register_graph = R.navigation.basic_register_graph;
    public static final int card_navigation = R.navigation.card_navigation;
    public static final int contactUs = R.navigation.contact_us;
    public static final int homeNavGraph = R.navigation.home_nav_graph;
    public static final int loginGraph = R.navigation.login_graph;
    public static final int multipleCharge = R.navigation.multiple_charge;
    public static final int navGraph = R.navigation.nav_graph;
    /**
     * The registration graphs (navGraphRegistration, nav_graph_register, registerGraph,
     * basic_register_graph, nhsRegistration) are five distinct ids; passing one where another is
     * meant starts a different flow and raises no compile error.
     */
    public static final int navGraphRegistration = R.navigation.nav_graph_registration;
    public static final int nav_graph_register = R.navigation.nav_graph_register;
    public static final int nhsRegistration = R.navigation.nhs_registration;
    public static final int orderDetailsConfirmationGraph = R.navigation.order_details_confirmation_graph;
    public static final int orderDetailsGraph = R.navigation.order_details_graph;
    public static final int pinCreateGraph = R.navigation.pin_create_graph;
    public static final int pinEntryGraph = R.navigation.pin_entry_graph;
    public static final int registerGraph = R.navigation.register_graph;
    public static final int requestGraph = R.navigation.request_graph;
    public static final int unauthenticatedModal = R.navigation.unauthenticated_modal;
}
