package core

/**
 * What the component builds for its flag-provider binding (id 27); see BooleanFlagProvider.
 */
class BooleanFlagProviderImpl : BooleanFlagProvider
