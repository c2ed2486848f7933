package com.syrovio.quip;

import com.syrovio.docs.AbstractAttachmentProvider;

/**
 * Adds no behaviour of its own; everything comes from AbstractAttachmentProvider.
 */
public class AttachmentProvider extends AbstractAttachmentProvider
{
}
