/*
 * The hierarchy levels passed to DeviceComponent, from F1System down to F5Device.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

enum SystemLevel {
    F1System, F2System, F3System, F4System, F5Device
}
