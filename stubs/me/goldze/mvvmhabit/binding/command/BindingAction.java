// Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served here): the action a BindingCommand runs.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
