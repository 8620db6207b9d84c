/*
 * Empty interface with no members.
 */
package lover.heart.date.sweet.sweetdate.di

interface ServiceProvider
