package unnamed

// Stand-in for a library's process-wide hook registry that VelvaniaApplication registers its PlayerHook with;
// it only keeps the hooks.
class GlobalRegistry {
    val hooks = Hooks()

    class Hooks {
        val registered = mutableListOf<Any>()
        fun register(hook: Any) = registered.add(hook)
    }

    companion object {
        val instance = GlobalRegistry()
    }
}

class PlayerHook
