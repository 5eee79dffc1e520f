package app.team

/** Posted on the event bus when the team state changed (left, removed, no longer usable): team screens reload or close. */
class TeamRefreshEvent
