/*
 * Holds the state of a suspended MappingCollector.emit call: the value it resumed with, the
 * collector and a step label, re-entering emit with itself each time it resumes.
 */
package flow.state;

import app.dispatch.MappingCollector;

import coroutine.ContinuationImpl;

import coroutine.context.Continuation;

public final class EmitStateContinuation extends ContinuationImpl {

   public Object result;
   public final MappingCollector emitter;
   public int label;

   public EmitStateContinuation(MappingCollector emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE makes label negative but keeps its low 31 bits, so 1 becomes
      // -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit(null, this);
   }
}
