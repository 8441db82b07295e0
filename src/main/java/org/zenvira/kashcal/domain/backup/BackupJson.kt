package org.zenvira.kashcal.domain.backup

import unnamed.ej2
import unnamed.gz
import unnamed.ij2
import unnamed.vr5

/**
 * Shared JSON codec for backup files; polymorphic types use `type` as the
 * class discriminator.
 */
public val BackupJson: ej2 = gz.b { builder: ij2 ->
    builder.d = true
    builder.c = true
    builder.a = true
    // Changing this name breaks decoding of backups written with the old discriminator.
    builder.g = "type"
    vr5.a
}
