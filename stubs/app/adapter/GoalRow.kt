// Stand-in for ConstraintLayout's PriorityGoalRow (constraintlayout-core keeps its variable accessor
// package-private): the goal row whose variable TaggedHandler kind 29 prints.
package app.adapter

class GoalRow
