/*
 * Pairs one row's nullable member data and album data; either may be absent.
 */
package app.team.ui

class TeamMemberItem(val member: TeamInfo2?, val info: AlbumItem?)
