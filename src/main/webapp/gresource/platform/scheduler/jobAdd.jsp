<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="addJob2">
<g:formItem labelName="任务名称"><input name="name"></g:formItem>
<g:formItem labelName="任务类"><input name="className1" value="org.syvavex.gplat.job.MyJob">
<button type="button" onclick="fetch('validClass?className='+encodeURIComponent(form.className1.value)).then(function(r){return r.text()}).then(alert)">验证</button></g:formItem>
<g:formItem labelName="参数"><input name="parameterJson" placeholder='{"参数名":"值"}'></g:formItem>
<g:formItem labelName="描述"><input name="description"></g:formItem>
<button>保存</button> <a href="jobList">返回</a>
</form>
</body></html>
