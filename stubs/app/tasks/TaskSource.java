// Stand-in for the Play services task completion source (compile-only).
package app.tasks;

public class TaskSource {
}
