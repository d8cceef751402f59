package net.it.work.common

/**
 * Log tags of the modules.
 */
object ModuleTagConstants {
    val TAG_MODULE_STEP_LOG = "step_module_log"
}
