package core

/**
 * The application component's flag-provider binding (id 27). The component binds it but no class
 * reads it, so it declares no members.
 */
interface BooleanFlagProvider
