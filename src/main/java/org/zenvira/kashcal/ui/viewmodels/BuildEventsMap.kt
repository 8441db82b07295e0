package org.zenvira.kashcal.ui.viewmodels
