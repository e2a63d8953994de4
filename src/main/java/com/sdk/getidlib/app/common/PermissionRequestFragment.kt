package com.sdk.getidlib.app.common

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sdk.getidlib.R

/**
 * This fragment has no UI of its own. It runs a single permission request and reports the outcome
 * to permissionListener.
 */
class PermissionRequestFragment : Fragment() {
    var permissionListener: Listener? = null
    private var permissionName: String? = null
    private var count: Int = 0
    private var attemptCountMax: Int = 0

    /**
     * Входящий интерфейс для слушателя результата запроса разрешения
     */
    interface Listener {
        /**
         * Событие получено разрешение
         * @param permissionName разрешение
         */
        fun permissionGranted(permissionName: String)

        /**
         * Событие пользователь отклонил запрос разрешения
         * @param messageDenied сообщение об ошибке
         */
        fun permissionDenied(messageDenied: String?)
    }

    /**
     * Метод вызывается после завершения очередного запроса разрешения
     */
    private val permissionsResultCallback = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        when {
            // A result that arrives with no permission name or no listener is dropped without any
            // callback.
            permissionName.isNullOrEmpty() || permissionListener == null -> {
            }
            isGranted -> permissionListener?.permissionGranted(permissionName ?: "")
            else -> {
                // Each denial uses up one attempt. The request repeats only while a rationale
                // would still be shown and attempts remain under attemptCountMax. With the default
                // maximum of 1, the first denial is reported immediately.
                count++
                if (canAskAgain() && count < attemptCountMax) {
                    requestPermission()
                } else {
                    permissionListener?.permissionDenied(
                        generatePermissionDeniedMessage(
                            permissionName ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Метод для проверки нужно ли продолжить запрос
     *
     * @return результат проверки
     */
    private fun canAskAgain() = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissionName!!)

    /**
     * Метод для генерации ошибочного сообщения
     *
     * @return сообщение ошибки
     */
    private fun generatePermissionDeniedMessage(permissionName: String): String {
        return getString(
            R.string.permission,
            getString(R.string.title),
            permissionName.removePrefix("android.permission.")
        )
    }

    /**
     * Проверка разрешение и запрос при необходимости
     *
     * @param permission разрешение
     */
    private fun requestForPermission(permission: String) {
        val checkPermissionResult = ContextCompat.checkSelfPermission(requireActivity(), permission)

        // A permission that is already granted is reported at once, and the system dialog is never
        // shown.
        when (checkPermissionResult) {
            PackageManager.PERMISSION_GRANTED -> permissionListener?.permissionGranted(permission)
            else -> permissionsResultCallback.launch(permission)
        }
    }

    /**
     * Метод проверки передали ли нам требуемое разрешение
     */
    private fun requestPermission() {
        when {
            // The argument key string itself is rejected as a permission name.
            permissionName != null && permissionName != PERMISSION_NAME -> requestForPermission(
                permissionName!!
            )
            else -> permissionListener?.permissionDenied("permissionName == null || permissionName == PERMISSION_NAME")
        }
    }

    /**
     * Переопределение метода для считывания передаваемых данных
     *
     * @param savedInstanceState данные, которые необходимо инициализировать
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        when {
            // permissionListener must be set before onCreate runs. Otherwise this early failure
            // reaches no one.
            arguments == null || activity == null -> permissionListener?.permissionDenied("bundle == null || activity == null")
            else -> {
                permissionName = requireArguments().getString(PERMISSION_NAME)
                // Without the argument, only one attempt is made.
                attemptCountMax = requireArguments().getInt(ATTEMPT_COUNT_MAX, 1)
                requestPermission()
            }
        }

    }

    /**
     * Переопределение метода для отображения экрана
     *
     * @param inflater           объект для переопределения разметки
     * @param container          разметка
     * @param savedInstanceState данные, которые необходимо инициализировать
     * @return переопределение представления
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Nothing? {
        // No view is inflated.
        return null
    }

    companion object {
        val TAG: String = PermissionRequestFragment::class.java.simpleName

        /**
         * Keys for the arguments Bundle read in onCreate.
         */
        const val PERMISSION_NAME = "PERMISSION NAME"
        const val ATTEMPT_COUNT_MAX = "ATTEMPT_COUNT_MAX"
    }
}
