package unnamed

// Stand-in for a library interface the Application class implements; the app overrides none of its members.
interface ApplicationComponent
