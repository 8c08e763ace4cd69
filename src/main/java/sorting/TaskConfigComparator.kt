package sorting

import com.zenvovia.now.data.TaskConfig

/**
 * Orders tasks: kind 2 by trigger condition (the smallest goal first), other kinds by task id;
 * ties keep their order.
 */
class TaskConfigComparator(val kind: Int) : Comparator<TaskConfig> {
    override fun compare(a: TaskConfig, b: TaskConfig): Int =
        if (kind == 2) a.triggerCondition.compareTo(b.triggerCondition) else a.taskId.compareTo(b.taskId)
}
