/*
 * Empty marker interface with no members; AuthorPresenter extends it.
 */
package lover.heart.date.sweet.sweetdate

interface Tag2
