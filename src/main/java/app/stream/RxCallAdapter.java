/*
 * Adapts a service call into a reactive type for one of two RxJava generations: mode 0 uses
 * io.reactivex types and any other mode uses rxjava3 types. In each branch the call first becomes
 * a source of responses. That source is optionally wrapped to emit bodies or result wrappers, then
 * converted. A backpressured request yields a flowable, otherwise the first set flag among
 * isObservable, isFlowable and isCompletable picks a further wrapper. With no flags set, the
 * response source itself is returned.
 */
package app.stream;

import http.CallAdapter;
import http.ServiceCall;

import io.reactivex.BackpressureStrategy;
import io.reactivex.rxjava3.internal.operators.observable.P_2;
import io.reactivex.rxjava3.internal.operators.observable.r0_2;
import io.reactivex.rxjava3.internal.operators.observable.s0_2;
import io.reactivex.rxjava3.internal.operators.single.x_2;

import java.lang.reflect.Type;
import java.util.Objects;

import observable.SourceObservable;
import observable.WrappingObservable;

import rx3core.Observable;

import rx3flowable.BoundedBufferFlowable;
import rx3flowable.DropOrLatestFlowable;
import rx3flowable.ErrorFlowable;

import rxflowable.BufferedFlowable;
import rxflowable.DropFlowable;
import rxflowable.LatestOrErrorFlowable;
import rxflowable.ObservableToFlowable;

public final class RxCallAdapter implements CallAdapter {
    public final int mode;
    public final Type type;
    /**
     * The checks are if-else chains, so isBody wins over isResult, and isBackpressured wins over
     * the three flags after it.
     */
    public final boolean isBody;
    public final boolean isResult;
    public final boolean isBackpressured;
    public final boolean isObservable;
    public final boolean isFlowable;
    public final boolean isCompletable;

    /**
     * The six booleans map in order to isBody, isResult, isBackpressured, isObservable, isFlowable
     * and isCompletable; i becomes mode.
     */
    public RxCallAdapter(Type type, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, int i) {
        this.mode = i;
        this.type = type;
        this.isBody = z;
        this.isResult = z2;
        this.isBackpressured = z3;
        this.isObservable = z4;
        this.isFlowable = z5;
        this.isCompletable = z6;
    }

    @Override // CallAdapter
    public final Type responseType() {
        switch (mode) {
            case 0:
                return type;
            default:
                return type;
        }
    }

    @Override // CallAdapter
    public final Object adapt(ServiceCall call) {
        switch (mode) {
            case 0:
                Object obj;
                // SafeSubscribeSource mode 0 clones and executes the call once per subscriber and
                // emits the Response.
                SafeSubscribeSource callSource = new SafeSubscribeSource(0, call);
                rxcore.Observable observable = callSource;
                Object sourceObservable = observable;
                // ForwardingSource mode 1 handles bodies and mode 0 handles result wrappers; with
                // neither flag, raw Responses are emitted.
                if (isBody) {
                    observable = new ForwardingSource(callSource, 1);
                    sourceObservable = observable;
                } else if (isResult) {
                    observable = new ForwardingSource(callSource, 0);
                    sourceObservable = observable;
                }
                if (isBackpressured) {
                    // The strategy is fixed to LATEST, so only that arm runs and produces
                    // LatestOrErrorFlowable with flag 1. The ERROR arm uses the same class with
                    // flag 0.
                    BackpressureStrategy strategy = BackpressureStrategy.LATEST;
                    ObservableToFlowable unsafe = new ObservableToFlowable(0, sourceObservable);
                    switch (strategy) {
                        case DROP:
                            obj = new DropFlowable(unsafe);
                            break;
                        case LATEST:
                            obj = new LatestOrErrorFlowable(unsafe, 1);
                            break;
                        case MISSING:
                            obj = unsafe;
                            break;
                        case ERROR:
                            obj = new LatestOrErrorFlowable(unsafe, 0);
                            break;
                        default:
                            // The buffer arm needs a positive size; zero or a negative value
                            // raises IllegalArgumentException naming the value.
                            int i = rxcore.Flowable.BUFFER_SIZE;
                            if (i > 0) {
                                obj = new BufferedFlowable(unsafe, i);
                            } else {
                                throw new IllegalArgumentException(org.bouncycastle.crypto.engines.a_2.i(i, "bufferSize > 0 required but it was "));
                            }
                    }
                    sourceObservable = obj;
                } else if (isObservable) {
                    // Here observable and sourceObservable still refer to the same object, since
                    // only the backpressured branch reassigns sourceObservable.
                    sourceObservable = new io.reactivex.internal.operators.observable.e_2(observable);
                } else if (isFlowable) {
                    sourceObservable = new io.reactivex.internal.operators.observable.c_2(observable);
                } else if (isCompletable) {
                    sourceObservable = new io.reactivex.internal.operators.observable.a_2(0);
                }
                return sourceObservable;
            default:
                // Other modes repeat the same steps with rxjava3 types: SourceObservable wraps the
                // call, and WrappingObservable mode 1 handles bodies while mode 0 handles results.
                SourceObservable callSource3 = new SourceObservable(0, call);
                Observable observable3 = callSource3;
                Object obj3 = observable3;
                if (isBody) {
                    observable3 = new WrappingObservable(callSource3, 1);
                    obj3 = observable3;
                } else if (isResult) {
                    observable3 = new WrappingObservable(callSource3, 0);
                    obj3 = observable3;
                }
                if (isBackpressured) {
                    // The strategy is fixed to MISSING, so unsafe1 is returned without any
                    // backpressure operator around it.
                    io.reactivex.rxjava3.core.BackpressureStrategy strategy2 = io.reactivex.rxjava3.core.BackpressureStrategy.MISSING;
                    Objects.requireNonNull(strategy2, "strategy is null");
                    x_2 unsafe1 = new x_2(3, obj3);
                    switch (strategy2) {
                        case DROP:
                            obj3 = new DropOrLatestFlowable(unsafe1);
                            break;
                        case LATEST:
                            obj3 = new DropOrLatestFlowable((rx3core.Flowable) unsafe1);
                            break;
                        case MISSING:
                            obj3 = unsafe1;
                            break;
                        case ERROR:
                            obj3 = new ErrorFlowable(unsafe1);
                            break;
                        default:
                            // verifyPositive throws for a zero or negative capacity before the
                            // bounded buffer is built.
                            int capacity = rx3core.Flowable.BUFFER_SIZE;
                            io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(capacity, "capacity");
                            obj3 = new BoundedBufferFlowable(unsafe1, capacity);
                    }
                } else if (isObservable) {
                    // isObservable wraps obj3 while the next two flags wrap observable3; outside
                    // the backpressured branch both refer to the same object.
                    obj3 = new s0_2(0, obj3);
                } else if (isFlowable) {
                    obj3 = new r0_2(observable3);
                } else if (isCompletable) {
                    obj3 = new P_2(observable3);
                }
                return obj3;
        }
    }
}
